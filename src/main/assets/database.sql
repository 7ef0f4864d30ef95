CREATE TABLE Languages (id_language INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE Categories (id_category INTEGER PRIMARY KEY, name TEXT NOT NULL, isEditable INTEGER NOT NULL DEFAULT 0, isPremium INTEGER NOT NULL DEFAULT 0, isPurchased INTEGER NOT NULL DEFAULT 0, instructions TEXT);
CREATE TABLE Words (id_word INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, id_category INTEGER NOT NULL, id_language INTEGER NOT NULL);
INSERT INTO Languages (id_language, name) VALUES (5, 'Español');
INSERT INTO Categories (id_category, name, isEditable, isPremium, isPurchased, instructions) VALUES
(1, 'Animales', 0, 0, 0, 'Imita el animal o descríbelo sin decir su nombre'),
(2, 'Deportes', 0, 0, 0, 'Representa el deporte con gestos y sonidos'),
(3, 'Profesiones', 0, 0, 0, 'Explica a qué se dedica sin decir la profesión'),
(4, 'Acciones', 0, 0, 0, 'Solo mímica: no se puede hablar'),
(5, 'Países', 0, 1, 0, 'Da pistas de su comida, su idioma o sus lugares'),
(6, 'Comida', 0, 1, 0, 'Describe su sabor, su color o cómo se prepara'),
(7, 'Instrumentos', 0, 1, 0, 'Imita cómo se toca o cómo suena'),
(8, 'Ciudades', 0, 1, 0, 'Da pistas de su país y de lo que se visita'),
(9, 'Personajes de cuento', 0, 1, 0, 'Cuenta su historia sin decir su nombre'),
(10, 'Cuerpo humano', 0, 1, 0, 'Señala o describe para qué sirve'),
(11, 'Objetos', 0, 1, 0, 'Explica para qué sirve y dónde se encuentra');
INSERT INTO Words (name, id_category, id_language) VALUES
('Perro', 1, 5), ('Gato', 1, 5), ('Elefante', 1, 5), ('Jirafa', 1, 5), ('León', 1, 5),
('Pingüino', 1, 5), ('Canguro', 1, 5), ('Serpiente', 1, 5), ('Caballo', 1, 5), ('Mono', 1, 5),
('Fútbol', 2, 5), ('Tenis', 2, 5), ('Natación', 2, 5), ('Baloncesto', 2, 5), ('Ciclismo', 2, 5),
('Boxeo', 2, 5), ('Esquí', 2, 5), ('Golf', 2, 5), ('Voleibol', 2, 5), ('Atletismo', 2, 5),
('Médico', 3, 5), ('Bombero', 3, 5), ('Profesor', 3, 5), ('Cocinero', 3, 5), ('Policía', 3, 5),
('Piloto', 3, 5), ('Carpintero', 3, 5), ('Pintor', 3, 5), ('Cartero', 3, 5), ('Peluquero', 3, 5),
('Correr', 4, 5), ('Nadar', 4, 5), ('Dormir', 4, 5), ('Bailar', 4, 5), ('Cantar', 4, 5),
('Cocinar', 4, 5), ('Conducir', 4, 5), ('Saltar', 4, 5), ('Reír', 4, 5), ('Llorar', 4, 5),
('México', 5, 5), ('Japón', 5, 5), ('Italia', 5, 5), ('Brasil', 5, 5), ('Egipto', 5, 5),
('Francia', 5, 5), ('Canadá', 5, 5), ('Australia', 5, 5), ('China', 5, 5), ('Argentina', 5, 5),
('Paella', 6, 5), ('Tortilla', 6, 5), ('Pizza', 6, 5), ('Helado', 6, 5), ('Sopa', 6, 5),
('Ensalada', 6, 5), ('Chocolate', 6, 5), ('Pan', 6, 5), ('Queso', 6, 5), ('Taco', 6, 5),
('Guitarra', 7, 5), ('Piano', 7, 5), ('Violín', 7, 5), ('Batería', 7, 5), ('Trompeta', 7, 5),
('Flauta', 7, 5), ('Arpa', 7, 5), ('Saxofón', 7, 5), ('Acordeón', 7, 5), ('Maracas', 7, 5),
('Madrid', 8, 5), ('París', 8, 5), ('Roma', 8, 5), ('Londres', 8, 5), ('Tokio', 8, 5),
('Nueva York', 8, 5), ('Buenos Aires', 8, 5), ('Lima', 8, 5), ('El Cairo', 8, 5), ('Moscú', 8, 5),
('Caperucita Roja', 9, 5), ('Cenicienta', 9, 5), ('Blancanieves', 9, 5), ('Pinocho', 9, 5), ('Peter Pan', 9, 5),
('Aladino', 9, 5), ('Rapunzel', 9, 5), ('El lobo feroz', 9, 5), ('Pulgarcito', 9, 5), ('La bella durmiente', 9, 5),
('Nariz', 10, 5), ('Rodilla', 10, 5), ('Codo', 10, 5), ('Corazón', 10, 5), ('Ombligo', 10, 5),
('Oreja', 10, 5), ('Tobillo', 10, 5), ('Hombro', 10, 5), ('Pestaña', 10, 5), ('Muñeca', 10, 5),
('Paraguas', 11, 5), ('Tijeras', 11, 5), ('Reloj', 11, 5), ('Espejo', 11, 5), ('Lámpara', 11, 5),
('Cuchara', 11, 5), ('Llave', 11, 5), ('Almohada', 11, 5), ('Cepillo de dientes', 11, 5), ('Teléfono', 11, 5);
